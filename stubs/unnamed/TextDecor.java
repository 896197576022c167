// Stand-in for Compose UI's TextDecoration as AppUtils names it, written for this program (see lv4).
package unnamed;

public class TextDecor extends lv4 {
}
