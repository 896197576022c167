/*
 * Creates view models by finding the initializer registered for the requested class and running it
 * with the creation extras. A class with no match, or an initializer that returns null, ends in an
 * error that names the class.
 */
package unnamed;

import java.util.Arrays;

public final class ViewModelFactory implements FactoryContract {
    public final ViewModelInitializer[] initializers;

    public ViewModelFactory(ViewModelInitializer... initializers) {
        this.initializers = initializers;
    }

    @Override
    public final BaseSlot create(Class modelClass, CreationExtras extras) {
        // Matching uses Kotlin class references, so the Java class is converted first.
        ClassReference classReference = KClassMapper.toKClass(modelClass);
        ViewModelInitializer[] viewModelInitializerArr = this.initializers;
        ViewModelInitializer[] viewModelInitializerArr2 = (ViewModelInitializer[]) Arrays.copyOf(viewModelInitializerArr, viewModelInitializerArr.length);
        int length = viewModelInitializerArr2.length;
        int i = 0;
        ViewModelInitializer viewModelInitializer;
        while (true) {
            if (i >= length) {
                viewModelInitializer = null;
                break;
            }
            viewModelInitializer = viewModelInitializerArr2[i];
            // The first initializer with an equal class wins; any later duplicates are never
            // reached.
            if (viewModelInitializer.clazz.equals(classReference)) {
                break;
            }
            i++;
        }
        DaoQuery daoQuery;
        BaseSlot baseSlot;
        if (viewModelInitializer != null && (daoQuery = viewModelInitializer.initializer) != null) {
            baseSlot = (BaseSlot) daoQuery.invoke(extras);
        } else {
            baseSlot = null;
        }
        if (baseSlot != null) {
            return baseSlot;
        }
        // Reached both when nothing matched and when the initializer returned null; the message
        // includes the qualified class name.
        ErrorReporter.fail(BoolHashMixer.concat("No initializer set for given class ", classReference.getQualifiedName()));
        return null;
    }
}
