/*
 * Static helpers that build androidx Predicate objects and evaluate combined conditions. and and
 * or wrap two predicates in a CombinedPredicate that carries a mode code. testAnd, testOr and
 * testNegated apply the logic to one input using Java's short-circuit rules, so the second
 * predicate is skipped once the first decides the result.
 */
package unnamed;

import androidx.core.util.Predicate;

import java.util.Objects;

public abstract class PredicateCombinators {
    public static Predicate and(Predicate predicate, Predicate other) {
        // Only the second predicate is null-checked here.
        Objects.requireNonNull(other);
        return new CombinedPredicate(predicate, other, 1);
    }

    public static Predicate wrap(Predicate predicate) {
        return new SwitchPredicate(predicate, 3);
    }

    public static Predicate or(Predicate predicate, Predicate other) {
        Objects.requireNonNull(other);
        return new CombinedPredicate(predicate, other, 0);
    }

    public static boolean testAnd(Predicate predicate, Predicate predicate2, Object input) {
        return predicate.test(input) && predicate2.test(input);
    }

    public static boolean testNegated(Predicate predicate, Object input) {
        return !predicate.test(input);
    }

    public static boolean testOr(Predicate predicate, Predicate predicate2, Object input) {
        return predicate.test(input) || predicate2.test(input);
    }

    public static Predicate isEqualTo(Object expected) {
        // A null expected value is handled by a separate predicate; isEqual calls equals on its
        // first argument, so it cannot take null there.
        return expected == null ? new NullPredicate(11) : new SwitchPredicate(expected, 2);
    }

    public static boolean isNull(Object obj) {
        return obj == null;
    }

    public static boolean isEqual(Object a, Object b) {
        return a.equals(b);
    }

    public static Predicate negate(Predicate predicate) {
        Objects.requireNonNull(predicate);
        return predicate.negate();
    }
}
