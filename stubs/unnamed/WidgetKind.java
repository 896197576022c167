// Stand-in for Compose foundation's text widget kind, sent with a text classification session:
// ordinal 0 is an editable field ("edittext"), 1 a read-only text ("textview").
package unnamed;

public enum WidgetKind {
    EDIT_TEXT,
    TEXT_VIEW
}
