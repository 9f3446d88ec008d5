/*
 * Describes an interval over arbitrary objects ordered by a supplied Comparator, with each side
 * either unbounded or bounded by an open or closed endpoint. The constructor validates every
 * instance, so contains, tooLow and tooHigh can assume lower never exceeds upper. contains is true
 * only when neither side rejects the value. intersection combines two ranges over the same
 * comparator into the tightest one, and equals and hashCode treat the comparator as part of the
 * value.
 */
package unnamed;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.BoundType;

import java.io.Serializable;
import java.util.Comparator;

public final class Range implements Serializable {
    public final Comparator comparator;
    public final boolean hasLowerBound;
    public final boolean hasUpperBound;
    public final Object lowerEndpoint;
    public final BoundType lowerBoundType;
    public final Object upperEndpoint;
    public final BoundType upperBoundType;

    /**
     * Bound types must be non-null even for an unbounded side; endpoints of unbounded sides are
     * stored but never passed to the comparator.
     */
    public Range(Comparator comparator, boolean hasLowerBound, Object lowerEndpoint, BoundType lowerBoundType, boolean hasUpperBound, Object upperEndpoint, BoundType upperBoundType) {
        this.comparator = Preconditions.checkNotNull(comparator);
        this.hasLowerBound = hasLowerBound;
        this.hasUpperBound = hasUpperBound;
        this.lowerEndpoint = lowerEndpoint;
        this.lowerBoundType = Preconditions.checkNotNull(lowerBoundType);
        this.upperEndpoint = upperEndpoint;
        this.upperBoundType = Preconditions.checkNotNull(upperBoundType);
        if (hasLowerBound) {
            // Comparing the endpoint with itself makes the comparator reject an unsupported value
            // now, rather than on the first contains call.
            comparator.compare(lowerEndpoint, lowerEndpoint);
        }
        if (hasUpperBound) {
            comparator.compare(upperEndpoint, upperEndpoint);
        }
        if (hasLowerBound && hasUpperBound) {
            int compare = comparator.compare(lowerEndpoint, upperEndpoint);
            boolean z = false;
            Preconditions.checkArgument(compare <= 0, "lowerEndpoint (%s) > upperEndpoint (%s)", lowerEndpoint, upperEndpoint);
            // Equal endpoints are allowed unless both sides are open: (5,5) is rejected, while
            // [5,5], [5,5) and (5,5] are accepted.
            if (compare == 0) {
                BoundType boundType = BoundType.OPEN;
                if (lowerBoundType == boundType && upperBoundType == boundType) {
                    z = true;
                }
                Preconditions.checkArgument(!z);
            }
        }
    }

    public final boolean contains(Object endpoint) {
        return !tooLow(endpoint) && !tooHigh(endpoint);
    }

    public final Range intersection(Range intersection) {
        Preconditions.checkNotNull(intersection);
        Comparator comparator = this.comparator;
        // Both ranges must share an equal comparator, or IllegalArgumentException is thrown.
        Preconditions.checkArgument(comparator.equals(intersection.comparator));
        boolean hasLower = intersection.hasLowerBound;
        BoundType lowerType = intersection.lowerBoundType;
        Object lower = intersection.lowerEndpoint;
        boolean thisHasLower = this.hasLowerBound;
        // The result's lower bound is the greater of the two. On a tie the open type wins because
        // it excludes more, so [3,… with (3,… gives (3,…. When this side is unbounded, the other
        // range's lower bound is kept as is.
        if (thisHasLower) {
            Object thisLower = this.lowerEndpoint;
            if (hasLower) {
                int compare = comparator.compare(thisLower, lower);
                if (compare < 0 || (compare == 0 && lowerType == BoundType.OPEN)) {
                    hasLower = thisHasLower;
                } else {
                    lowerType = this.lowerBoundType;
                    hasLower = thisHasLower;
                    lower = thisLower;
                }
            } else {
                lowerType = this.lowerBoundType;
                hasLower = thisHasLower;
                lower = thisLower;
            }
        }
        boolean hasUpper = intersection.hasUpperBound;
        BoundType upperType = intersection.upperBoundType;
        Object upper = intersection.upperEndpoint;
        boolean thisHasUpper = this.hasUpperBound;
        // Mirrors the lower case: the smaller upper bound wins, and on a tie the open type wins.
        if (thisHasUpper) {
            Object thisUpper = this.upperEndpoint;
            if (hasUpper) {
                int compare = comparator.compare(thisUpper, upper);
                if (compare > 0 || (compare == 0 && upperType == BoundType.OPEN)) {
                    hasUpper = thisHasUpper;
                } else {
                    upperType = this.upperBoundType;
                    hasUpper = thisHasUpper;
                    upper = thisUpper;
                }
            } else {
                upperType = this.upperBoundType;
                hasUpper = thisHasUpper;
                upper = thisUpper;
            }
        }
        // Crossed or empty results are normalized to (upper,upper], which the constructor accepts:
        // [1,3] with [5,8] gives (3,3], and [1,4) with (4,6] gives (4,4]. A shared closed point,
        // as in [1,4] with [4,6], stays [4,4].
        if (hasLower && hasUpper) {
            int compare = comparator.compare(lower, upper);
            if (compare > 0) {
                lowerType = BoundType.OPEN;
                upperType = BoundType.CLOSED;
                lower = upper;
            } else if (compare == 0) {
                BoundType boundType = BoundType.OPEN;
                if (lowerType == boundType && upperType == boundType) {
                    lowerType = BoundType.OPEN;
                    upperType = BoundType.CLOSED;
                    lower = upper;
                }
            }
        }
        return new Range(this.comparator, hasLower, lower, lowerType, hasUpper, upper, upperType);
    }

    public final boolean tooHigh(Object endpoint) {
        if (!this.hasUpperBound) {
            return false;
        }
        // A value above the endpoint is too high, and the endpoint itself is too high only when
        // the bound is open: with upper 10, the value 10 is too high for 10) but not for 10].
        int compare = this.comparator.compare(endpoint, this.upperEndpoint);
        boolean more = compare > 0;
        boolean zero = compare == 0;
        return more | (zero & (this.upperBoundType == BoundType.OPEN));
    }

    public final boolean tooLow(Object endpoint) {
        if (!this.hasLowerBound) {
            return false;
        }
        // Same test mirrored against the lower endpoint; an unbounded side never rejects.
        int compare = this.comparator.compare(endpoint, this.lowerEndpoint);
        boolean less = compare < 0;
        boolean zero = compare == 0;
        return less | (zero & (this.lowerBoundType == BoundType.OPEN));
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        boolean result = false;
        if (other instanceof Range) {
            Range range = (Range) other;
            Comparator comparator = range.comparator;
            // All seven fields must match; endpoints use null-safe equality because unbounded
            // sides may hold null.
            if (this.comparator.equals(comparator) && this.hasLowerBound == range.hasLowerBound && this.hasUpperBound == range.hasUpperBound && this.lowerBoundType.equals(range.lowerBoundType) && this.upperBoundType.equals(range.upperBoundType) && Objects.equal(this.lowerEndpoint, range.lowerEndpoint) && Objects.equal(this.upperEndpoint, range.upperEndpoint)) {
                result = true;
            }
        }
        return result;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The bound flags are left out, so equal ranges still hash equally, but ranges that differ
        // only in those flags collide.
        return Objects.hashCode(this.comparator, this.lowerEndpoint, this.lowerBoundType, this.upperEndpoint, this.upperBoundType);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.comparator);
        sb.append(":");
        BoundType boundType = BoundType.CLOSED;
        // The bracket follows the stored bound type even on an unbounded side, so [1,5) prints
        // after the comparator text as :[1,5), and an unbounded closed lower bound prints as [-∞.
        sb.append(this.lowerBoundType == boundType ? '[' : '(');
        sb.append(this.hasLowerBound ? this.lowerEndpoint : "-\u221e");
        sb.append(',');
        sb.append(this.hasUpperBound ? this.upperEndpoint : "\u221e");
        sb.append(this.upperBoundType == boundType ? ']' : ')');
        return sb.toString();
    }
}
