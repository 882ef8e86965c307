/*
 * Builds static registration objects for RSA SSA PKCS1 keys when the class loads. These are
 * primitive factories mapping private keys to Signer and public keys to Verifier, key managers
 * keyed by Tink type URL, and a reference to the default registry config.
 */
package unnamed;

public abstract class RsaSsaPkcs1Templates {

    public static final PublicKeyManager rsaSsaPkcs1PublicKeyTemplate;

    public static final PrivateKeyManager rsaSsaPkcs1PrivateKeyTemplate;
    public static final RegistryConfig defaultRegistryConfig;
    public static final int keyVersion = 2;
    public static final PrimitiveFactory
            rsaSsaPkcs1PrivateRegistration;
    public static final PrimitiveFactory
            rsaSsaPkcs1PublicRegistration;

    static {
        rsaSsaPkcs1PrivateRegistration =
                new PrimitiveFactory(RsaSignPrivateKey.class,
                        Signer.class,
                        SignerCreator.INSTANCE);
        rsaSsaPkcs1PublicRegistration =
                new PrimitiveFactory(RsaSignPublicKey.class,
                        Verifier.class,
                        VerifierCreator.INSTANCE);

        // The default-instance calls load the key proto classes before their managers are built;
        // their results are discarded.
        RsaPrivateKeyProto.getDefaultInstance();

        rsaSsaPkcs1PrivateKeyTemplate = new PrivateKeyManager(
                "type.googleapis.com/google.crypto.tink.RsaSsaPkcs1PrivateKey",
                4,
                Signer.class);

        RsaPublicKeyProto.getDefaultInstance();
        rsaSsaPkcs1PublicKeyTemplate = new PublicKeyManager(
                "type.googleapis.com/google.crypto.tink.RsaSsaPkcs1PublicKey",
                5,
                Verifier.class);

        defaultRegistryConfig = RegistryConfig.DEFAULT;
    }
}
