/*
 * Five data-less command variants, each a final subclass holding one shared INSTANCE; since none
 * has fields, any two objects of the same variant carry identical information.
 */
package app.command;

public abstract class Command {

    public static final class Start extends Command {

        public static final Start INSTANCE = new Start();
    }

    public static final class Stop extends Command {

        public static final Stop INSTANCE = new Stop();
    }

    public static final class Reset extends Command {

        public static final Reset INSTANCE = new Reset();
    }

    public static final class Retry extends Command {

        public static final Retry INSTANCE = new Retry();
    }

    public static final class Cancel extends Command {

        public static final Cancel INSTANCE = new Cancel();
    }
}
