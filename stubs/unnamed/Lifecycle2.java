// Stand-in for androidx.lifecycle's Lifecycle as the navigation copy names it, written for this
// program: the observers it holds.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Lifecycle2 {
    public final List<Object> observers = new ArrayList<>();

    public void addObserver(Object observer) {
        observers.add(observer);
    }

    public void removeObserver(Object observer) {
        observers.remove(observer);
    }
}
