package auth.jwt;

import com.auth0.jwt.interfaces.Verification;

public final class JwtVerifiers {

    /**
     * Delegates to the auth0 builder: the token passes when its audience holds any of the given ones.
     */
    public static Verification withAnyOfAudience(Verification verification, String... audiences) {
        return verification.withAnyOfAudience(audiences);
    }

    public static Verification withIssuer(Verification verification, String issuer) {
        // Delegates to the auth0 builder and returns its result so further calls can chain.
        return verification.withIssuer(issuer);
    }
}
