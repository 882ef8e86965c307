/*
 * Holds an immutable context as a chain that leans to the left. Each node pairs one element with
 * the rest of the context to its left, and the code treats the end of that chain as a single
 * element rather than another node. Lookup, key removal and equality walk the chain. Fold visits
 * the elements from the leftmost outward, and toString and the serialization proxy both build on
 * that order. Serialization writes a SerializedContext array in place of this object, and reading
 * one back directly is refused.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public final class CombinedContext implements CoroutineContext, Serializable {
    public final CoroutineContext left;
    public final ContextElement element;

    public CombinedContext(ContextElement element, CoroutineContext left) {
        this.left = left;
        this.element = element;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        // Adding the empty context returns this unchanged. Otherwise every element of the argument
        // is folded onto this context, which serves as the starting value.
        if (context == EmptyCoroutineContext.INSTANCE) {
            return this;
        }
        return (CoroutineContext) context.fold(this, new ContextFoldLambda(3));
    }

    @Override
    public ContextElement get(ContextKey key) {
        // Walks left in a loop instead of recursing. The first element whose get returns non-null
        // wins, so this node's element shadows older ones to its left.
        CombinedContext cur = this;
        while (true) {
            ContextElement e = cur.element.get(key);
            if (e != null) {
                return e;
            }
            CoroutineContext next = cur.left;
            if (!(next instanceof CombinedContext)) {
                return next.get(key);
            }
            cur = (CombinedContext) next;
        }
    }

    @Override
    public Object fold(Object initial, FoldOperation operation) {
        // The left part is folded first, so the operation sees the oldest element first and this
        // node's element last.
        return operation.invoke(this.left.fold(initial, operation), this.element);
    }

    @Override
    public CoroutineContext minusKey(ContextKey key) {
        // Dropping a matching element here leaves just the left side. Otherwise the removal
        // recurses left. An unchanged left returns this without allocating, and an emptied left
        // collapses the node to its lone element.
        if (this.element.get(key) != null) {
            return this.left;
        }
        CoroutineContext newLeft = this.left.minusKey(key);
        return (newLeft == this.left) ? this : (newLeft == EmptyCoroutineContext.INSTANCE) ? this.element : new CombinedContext(this.element, newLeft);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CombinedContext) {
                CombinedContext otherContext = (CombinedContext) other;
                // Chains of different length are unequal. With equal sizes, each element of this
                // chain must be found under its own key in the other.
                if (otherContext.size() != size()) {
                    return false;
                }
                CombinedContext cur = this;
                while (true) {
                    ContextElement curElement = cur.element;
                    if (Intrinsics.areEqual(otherContext.get(curElement.getKey()), curElement)) {
                        CoroutineContext next = cur.left;
                        if (!(next instanceof CombinedContext)) {
                            ContextElement last = (ContextElement) next;
                            return Intrinsics.areEqual(otherContext.get(last.getKey()), last);
                        }
                        cur = (CombinedContext) next;
                        continue;
                    }
                    break;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public final int size() {
        CombinedContext cur = this;
        // Starts at 2 because the last node holds two elements: its own and the one on its left.
        // For two nodes, the loop moves once and returns 3.
        int size = 2;
        while (true) {
            CoroutineContext next = cur.left;
            cur = next instanceof CombinedContext ? (CombinedContext) next : null;
            if (cur == null) {
                return size;
            }
            ++size;
        }
    }

    @Override
    public int hashCode() {
        // Unrolls to the sum of all element hashes. The result does not depend on element order,
        // which fits equals comparing by key lookup.
        return this.left.hashCode() + this.element.hashCode();
    }

    @Override
    public String toString() {
        // Wraps the folded text in square brackets. The elements appear in fold order.
        return TextBuilders.appendAndClose(new StringBuilder("["), (String) fold("", new ContextFoldLambda(2)), ']');
    }

    /**
     * Fills an array, sized by size(), through a fold. The counter must end at exactly n, or the
     * check fails.
     */
    private final Object writeReplace() {
        int n = size();
        CoroutineContext[] arrayOfCoroutineContext = new CoroutineContext[n];
        Counter index = new Counter();
        ContextCollector collector = new ContextCollector(arrayOfCoroutineContext, index);
        fold(UnitValue.INSTANCE, collector);
        if (index.count == n) {
            return new SerializedContext(arrayOfCoroutineContext);
        }
        Failures.fail("Check failed.");
        return null;
    }

    /**
     * Forces deserialization to go through the proxy that writeReplace emits.
     */
    private final void readObject(ObjectInputStream stream) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }
}
