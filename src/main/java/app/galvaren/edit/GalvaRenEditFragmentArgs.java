/*
 * Holds the single navigation argument of the edit screen, an int position, read from a Bundle by
 * fromBundle and compared by value.
 */
package app.galvaren.edit;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class GalvaRenEditFragmentArgs
    implements NavArgs
{

    public final HashMap arguments;

    public GalvaRenEditFragmentArgs()
    {
        arguments = new HashMap();
    }

    public static GalvaRenEditFragmentArgs fromBundle(Bundle bundle)
    {
        GalvaRenEditFragmentArgs linkedcardseditfragmentargs = new GalvaRenEditFragmentArgs();
        // Setting the class loader before reading lets the bundle unpack its contents with this
        // app's classes.
        bundle.setClassLoader(GalvaRenEditFragmentArgs.class.getClassLoader());
        // A missing position has no default, so the call fails with IllegalArgumentException
        // instead of returning empty args.
        if(bundle.containsKey("position"))
        {
            linkedcardseditfragmentargs.arguments.put("position", Integer.valueOf(bundle.getInt("position")));
            return linkedcardseditfragmentargs;
        } else
        {
            throw new IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue");
        }
    }

    /**
     * Needs position to be present. Args from the no-arg constructor have an empty map, and
     * unboxing then throws; hashCode and toString rely on this method too.
     */
    public final int getPosition()
    {
        return ((Integer)arguments.get("position")).intValue();
    }

    @Override
    public final boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null || getClass() != obj.getClass())
            return false;
        GalvaRenEditFragmentArgs linkedcardseditfragmentargs = (GalvaRenEditFragmentArgs)obj;
        if(arguments.containsKey("position") != linkedcardseditfragmentargs.arguments.containsKey("position"))
            return false;
        return getPosition() == linkedcardseditfragmentargs.getPosition();
    }

    @Override
    public final int hashCode()
    {
        // For position 4 this gives 35.
        return 31 + getPosition();
    }

    @Override
    public final String toString()
    {
        return (new StringBuilder()).append("GalvaRenEditFragmentArgs{position=").append(getPosition()).append("}").toString();
    }
}
