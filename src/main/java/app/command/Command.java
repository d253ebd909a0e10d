package app.command;

/**
 * Stateless commands; each subclass exposes one shared instance to reuse instead of allocating.
 */
public abstract class Command {

    public static final class Start extends Command {

        public static final Start instance = new Start();
    }

    public static final class Stop extends Command {

        public static final Stop instance = new Stop();
    }

    public static final class Reset extends Command {

        public static final Reset instance = new Reset();
    }

    public static final class Retry extends Command {

        public static final Retry instance = new Retry();
    }

    public static final class Cancel extends Command {

        public static final Cancel instance = new Cancel();
    }
}
