/*
 * Serializable function reference with the fixed name putOptions, arity 2 and flags 4, varied only
 * by owner class, bound receiver and signature string. equals and hashCode both take in all seven
 * fields. getOwner turns the owner class into a declaration container through ReflectionSupport,
 * and toString renders the reference with LambdaRenderer.
 */
package unnamed;

import java.io.Serializable;

import kotlin.reflect.KDeclarationContainer;

public abstract class FunctionReferenceBase implements ArityFunction, Serializable
{
    protected final Object receiver;
    private final Class owner;
    private final String name;
    private final String signature;
    private final boolean isTopLevel;
    private final int arity;
    private final int flags;

    /**
     * Only owner, receiver and signature come from the caller. Name, top-level flag, arity and
     * flags are fixed here, so any two instances can differ only in those three.
     */
    public FunctionReferenceBase(final Class owner, final Object receiver, final String signature) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = "putOptions";
        this.signature = signature;
        this.isTopLevel = false;
        this.arity = 2;
        this.flags = 4;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FunctionReferenceBase)) {
            return false;
        }
        final FunctionReferenceBase functionReferenceBase = (FunctionReferenceBase)o;
        // The int and boolean checks run first, before the object and string comparisons.
        return this.isTopLevel == functionReferenceBase.isTopLevel && this.arity == functionReferenceBase.arity && this.flags == functionReferenceBase.flags && gl7.a(this.receiver, functionReferenceBase.receiver) && gl7.a(this.owner, functionReferenceBase.owner) && this.name.equals(functionReferenceBase.name) && this.signature.equals(functionReferenceBase.signature);
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    public KDeclarationContainer getOwner() {
        final Class owner = this.owner;
        // A null owner yields a null container rather than an error.
        if (owner == null) {
            return null;
        }
        if (this.isTopLevel) {
            ReflectionSupport.factory.getClass();
            return new OwnerPackage(owner);
        }
        // With isTopLevel false, the owner class is resolved through ReflectionSupport.ownerOf.
        return ReflectionSupport.ownerOf(owner);
    }

    @Override
    public int hashCode() {
        final Object receiver = this.receiver;
        int hashCode;
        if (receiver != null) {
            hashCode = receiver.hashCode();
        }
        else {
            hashCode = 0;
        }
        // Each field is folded in as h*31 plus its part, starting from the receiver hash, with 0
        // for null. With a null receiver and a null owner, the value before name and signature are
        // mixed in is (0*31+0)*31 = 0.
        final int n = hashCode * 31;
        final Class owner = this.owner;
        int hashCode2;
        if (owner != null) {
            hashCode2 = owner.hashCode();
        }
        else {
            hashCode2 = 0;
        }
        // The boolean adds 1231 for true or 1237 for false, the same values Boolean.hashCode uses;
        // arity and flags are then folded in with further *31 steps.
        return ((IoUtils.mixHash(IoUtils.mixHash((n + hashCode2) * 31, 31, this.name), 31, this.signature) + (this.isTopLevel ? 1231 : 1237)) * 31 + this.arity) * 31 + this.flags;
    }

    @Override
    public String toString() {
        ReflectionSupport.factory.getClass();
        return LambdaRenderer.render(this);
    }
}
