package unnamed;

import androidx.lifecycle.ViewModel;

/** The settings view model (being written by w7e): hub state and general settings. */
public final class SettingsModel extends ViewModel {
}
