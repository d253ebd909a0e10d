/*
 * Linkify transform filter that ignores the match and returns one fixed policy URL, so every
 * matched span links to that address; shared through INSTANCE.
 */
package app.welcome.ui;

import android.text.util.Linkify;

import java.util.regex.Matcher;

import ru.solsatro.ui.features.welcome.ui.WelcomeFragment;

public final class PolicyLinkFilter implements Linkify.TransformFilter {
    public static final PolicyLinkFilter INSTANCE = new PolicyLinkFilter();

    @Override
    public final String transformUrl(Matcher matcher, String str) {
        int initialInt = WelcomeFragment.INITIAL_INT;
        return "https://pay.provider.example/policy.html";
    }
}
