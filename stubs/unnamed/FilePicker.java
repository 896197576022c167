// Stand-in for androidx.activity's ActivityResultLauncher (not on the class path): launch(input)
// starts the picker it was registered for.
package unnamed;

public interface FilePicker {
    void launch(Object input);
}
