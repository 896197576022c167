// Stand-in, written for this program, for the Compose class that R8 named kj0 in this build: the argument type of SwitchInvoker's kind 16, which only checks that it is not null before it throws.
package unnamed;

public class kj0 {
}
