package auth.jwt;

import com.auth0.jwt.interfaces.Verification;

public final class JwtVerifiers {

    /**
     * Not supported; always throws.
     */
    public static Verification withAnyOfAudience(Verification verification, String... audiences) {
        throw new UnsupportedOperationException("withAnyOfAudience");
    }

    public static Verification withIssuer(Verification verification, String issuer) {
        // Delegates to the auth0 builder and returns its result so further calls can chain.
        return verification.withIssuer(issuer);
    }
}
