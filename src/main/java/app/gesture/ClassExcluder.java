/*
 * Gson-style exclusion factory that decides by class shape and version annotations whether a type
 * gets an exclusion adapter. create runs excludeClass on the raw type and returns an
 * ExclusionTypeAdapter built from these settings when the type is excluded, or null so other
 * factories handle it. The version, inner-class and strategy fields are read at call time, and
 * clone gives a shallow copy that shares the strategy lists.
 */
package app.gesture;

import com.android.launcher3.Utilities$6;

import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class ClassExcluder implements ValueAdapterFactory, Cloneable {

    public static final ClassExcluder DEFAULT = new ClassExcluder();

    /**
     * A value of -1.0 turns off the Weight and Bound version checks.
     */
    public double version = -1.0;
    /**
     * Modifier mask, transient and static by default.
     */
    public int modifiers = Modifier.TRANSIENT | Modifier.STATIC;
    public boolean serializeInnerClasses = true;
    public boolean requireExpose;
    public List<Utilities$6> serializationStrategies = Collections.emptyList();
    public List<Utilities$6> deserializationStrategies = Collections.emptyList();

    public final boolean isInnerClass(Class<?> clazz) {
        // True only for non-static member classes; static nested, top-level, local and anonymous
        // classes fail.
        return clazz.isMemberClass() && (clazz.getModifiers() & Modifier.STATIC) == 0;
    }

    public ClassExcluder clone() {
        try {
            // Object.clone copies fields shallowly, so both copies share the strategy lists; the
            // catch cannot fire because the class is Cloneable.
            return (ClassExcluder) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public final boolean isAnonymousOrLocal(Class<?> clazz) {
        // Enums are skipped because an enum constant declared with a body is an anonymous subclass
        // of its enum.
        return !Enum.class.isAssignableFrom(clazz) && (clazz.isAnonymousClass() || clazz.isLocalClass());
    }

    @Override
    public <T> ValueAdapter<T> create(JsonEngine gson, GenericTypeRef<T> type) {
        Class<? super T> rawType = type.rawType;
        boolean excludeClass = excludeClass(rawType);
        boolean excludeClassChecks = true;

        // When excludeClass returns true both flags stay true and an adapter is returned;
        // otherwise both become false and the result is null.
        if (!excludeClass) {
            excludeClassChecks = false;
            excludeClass(rawType, true);
        }

        boolean excludeClassInStrategy = true;
        if (!excludeClass) {
            excludeClassInStrategy = false;
            excludeClass(rawType, false);
        }

        if (!excludeClassChecks && !excludeClassInStrategy) {
            return null;
        } else {
            return new ExclusionTypeAdapter(this, excludeClassInStrategy, excludeClassChecks, gson, type);
        }
    }

    public final boolean isValidVersion(Weight version, Bound until) {
        // A type passes when its Weight value is at most the configured version and its Bound
        // value is above it: with version 2.0, Weight 1.5 passes and Bound 2.0 fails; a missing
        // annotation always passes.
        return (version == null || version.value() <= this.version)
            && (until == null || until.value() > this.version);
    }

    public final boolean excludeClass(Class<?> clazz) {
        if (version != -1.0
            && !isValidVersion(clazz.getAnnotation(Weight.class), clazz.getAnnotation(Bound.class))) {
            return true;
        }
        if (!serializeInnerClasses && isInnerClass(clazz)) {
            return true;
        }
        if (isAnonymousOrLocal(clazz)) {
            return true;
        }
        return false;
    }

    /**
     * Walks the serialization or deserialization list, chosen by the flag, calling shouldSkipClass
     * on each strategy, then returns false.
     */
    public final boolean excludeClass(Class<?> clazz, boolean serialize) {
        List<Utilities$6> list = serialize ? this.serializationStrategies
            : this.deserializationStrategies;
        Iterator<Utilities$6> iterator = list.iterator();
        while (iterator.hasNext()) {
            Utilities$6 strategy = iterator.next();
            strategy.shouldSkipClass();
        }
        return false;
    }
}
