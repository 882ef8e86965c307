/*
 * Wraps a Chromium support-library ProfileBoundaryInterface so it can be passed around as a
 * ProfileWrapper; it only holds the reference.
 */
package unnamed;

import org.chromium.support_lib_boundary.ProfileBoundaryInterface;

public final class ProfileBoundaryAdapter implements ProfileWrapper {
    public final ProfileBoundaryInterface boundary;

    public ProfileBoundaryAdapter(ProfileBoundaryInterface boundary) {
        this.boundary = boundary;
    }
}
