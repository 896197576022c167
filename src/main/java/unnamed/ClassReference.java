/*
 * Wraps a Java Class and answers Kotlin-style questions about it: qualified and simple names,
 * instance checks and equality. Names come from OggMagic mappings where one exists and fall back
 * to Java reflection names, with anonymous and local classes handled separately. A static map,
 * built once from a fixed list of function interfaces, sends instances of those types through a
 * separate instance check.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

public final class ClassReference implements MigrationKey, ClassInfoProvider {
    public final Class jClass;

    /**
     * Rejects a null class with NullPointerException from getClass.
     */
    public ClassReference(Class jClass) {
        jClass.getClass();
        this.jClass = jClass;
    }

    /**
     * Maps each listed interface to its position in the list, from Supplier at 0 to Function22 at
     * 22. As a result, Function4 through Function22 map to the number in their names.
     */
    public static final Map kotlinClassIds;

    static {
        Iterable functionClasses = CommonUtils.asListOrEmpty(new Class[]{
                Supplier.class,
                DaoQuery.class,
                CoroutineFunction.class,
                TriFunction.class,
                Function4.class,
                Function5.class,
                Function6.class,
                Function7.class,
                Function8.class,
                Function9.class,
                Function10.class,
                Function11.class,
                Function12.class,
                Function13.class,
                Function14.class,
                Function15.class,
                Function16.class,
                Function17.class,
                Function18.class,
                Function19.class,
                Function20.class,
                Function21.class,
                Function22.class
        });
        ArrayList pairs = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(functionClasses, 10));
        int index = 0;
        for (Object item : functionClasses) {
            int nextIndex = index + 1;
            // index only turns negative after int overflow, which throwIndexOverflow reports.
            if (index < 0) {
                CommonUtils.throwIndexOverflow();
                throw null;
            }
            Class functionClass = (Class) item;
            Integer arity = index;
            pairs.add(new Pair(functionClass, arity));
            index = nextIndex;
        }
        kotlinClassIds = MapUtils.toMap(pairs);
    }

    @Override
    public final Class getJClass() {
        return jClass;
    }

    /**
     * Anonymous and local classes have no qualified name and return null. An array with a
     * non-primitive or unmapped component, such as String[], becomes kotlin.Array. A primitive
     * component that OggMagic maps gets that name plus "Array". Other classes use the mapped name,
     * or else the canonical Java name.
     */
    public final String getQualifiedName() {
        Class jClass = this.jClass;
        jClass.getClass();
        if (!jClass.isAnonymousClass() && !jClass.isLocalClass()) {
            if (jClass.isArray()) {
                Class componentType = jClass.getComponentType();
                String primitiveArrayName = null;
                if (componentType.isPrimitive()) {
                    String kotlinName = OggMagic.toKotlinClassName(componentType.getName());
                    if (kotlinName != null) {
                        primitiveArrayName = kotlinName.concat("Array");
                    }
                }
                if (primitiveArrayName == null) {
                    primitiveArrayName = "kotlin.Array";
                }
                return primitiveArrayName;
            } else {
                String kotlinName = OggMagic.toKotlinClassName(jClass.getName());
                if (kotlinName == null) {
                    kotlinName = jClass.getCanonicalName();
                }
                return kotlinName;
            }
        } else {
            return null;
        }
    }

    /**
     * Anonymous classes return null. For a local class, the enclosing method or constructor name
     * plus '$' is stripped from the simple name, with the whole simple name passed as the
     * fallback. For example, run$Helper inside method run gives Helper. A local class with neither
     * enclosing member keeps the text after the last '$'.
     */
    public final String getKotlinSimpleName() {
        Class jClass = this.jClass;
        jClass.getClass();
        if (jClass.isAnonymousClass()) {
            return null;
        } else {
            if (jClass.isLocalClass()) {
                String simpleName = jClass.getSimpleName();
                Method enclosingMethod = jClass.getEnclosingMethod();
                if (enclosingMethod != null) {
                    String methodPrefix = enclosingMethod.getName() + "$";
                    return StringUtils.substringAfter(simpleName, methodPrefix, simpleName);
                } else {
                    Constructor enclosingConstructor = jClass.getEnclosingConstructor();
                    if (enclosingConstructor != null) {
                        String constructorPrefix = enclosingConstructor.getName() + "$";
                        return StringUtils.substringAfter(simpleName, constructorPrefix, simpleName);
                    } else {
                        return StringUtils.substringAfterLastChar(simpleName, '$', simpleName);
                    }
                }
            } else if (jClass.isArray()) {
                Class componentType = jClass.getComponentType();
                String primitiveArrayName = null;
                if (componentType.isPrimitive()) {
                    String kotlinSimpleName = OggMagic.toKotlinSimpleName(componentType.getName());
                    if (kotlinSimpleName != null) {
                        primitiveArrayName = kotlinSimpleName.concat("Array");
                    }
                }
                if (primitiveArrayName == null) {
                    primitiveArrayName = "Array";
                }
                return primitiveArrayName;
            } else {
                String kotlinSimpleName = OggMagic.toKotlinSimpleName(jClass.getName());
                if (kotlinSimpleName == null) {
                    kotlinSimpleName = jClass.getSimpleName();
                }
                return kotlinSimpleName;
            }
        }
    }

    /**
     * Listed function interfaces are checked through Flows.isBoxedInstance with their list
     * position. Primitive classes are first converted with KClassMapper and FlowKt, because
     * Class.isInstance on a primitive class such as int.class is false for every value.
     */
    public final boolean isInstanceOf(Object value) {
        Class jClass = this.jClass;
        jClass.getClass();
        Map classIds = kotlinClassIds;
        classIds.getClass();
        Integer integer = (Integer) classIds.get(jClass);
        if (integer != null) {
            return Flows.isBoxedInstance(integer.intValue(), value);
        } else {
            Class javaType;
            if (jClass.isPrimitive()) {
                javaType = FlowKt.toJavaClass(KClassMapper.getKClass(jClass));
            } else {
                javaType = jClass;
            }
            return javaType.isInstance(value);
        }
    }

    /**
     * equals and hashCode both use the class from FlowKt.toJavaClass, so equal references share a
     * hash; any object that is not a ClassReference is unequal.
     */
    @Override
    public final boolean equals(Object o) {
        return o instanceof ClassReference
                && FlowKt.toJavaClass(this).equals(FlowKt.toJavaClass((MigrationKey) o));
    }

    @Override
    public final int hashCode() {
        return FlowKt.toJavaClass(this).hashCode();
    }

    @Override
    public final String toString() {
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }
}
