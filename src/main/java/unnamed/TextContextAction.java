/*
 * Text context menu actions, each pairing a command key with a platform label string and an icon
 * attribute; Autofill's icon attribute is given as 0.
 */
package unnamed;

public enum TextContextAction {
  Cut(PrimaryWriter.CUT, android.R.string.cut, android.R.attr.actionModeCutDrawable),
  Copy(PrimaryWriter.COPY, android.R.string.copy, android.R.attr.actionModeCopyDrawable),
  Paste(PrimaryWriter.PASTE, android.R.string.paste, android.R.attr.actionModePasteDrawable),
  SelectAll(PrimaryWriter.SELECT_ALL, android.R.string.selectAll, android.R.attr.actionModeSelectAllDrawable),
  Autofill(PrimaryWriter.AUTOFILL, android.R.string.autofill, 0);

  public final Object commandKey;

  TextContextAction(Object obj, int i, int i2) {
    this.commandKey = obj;
  }
}
