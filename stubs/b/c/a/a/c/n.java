/* Stand-in for the Google ads SDK's constants class, as the code names it under its shrunk name. */
package b.c.a.a.c;

public class n {
    /** The id that marks the emulator as a test device. */
    public static final String a = "emulator";
}
