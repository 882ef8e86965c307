/*
 * Decides whether a device still has a known issue by checking the subclass's knownIssue against
 * the build fingerprint and a lazily created, shared BackportedFixManager registry.
 */
package androidx.camera.core.internal.compat.quirk

import android.os.Build
import androidx.camera.core.impl.Quirk
import unnamed.AliasedKey
import unnamed.BackportedFixManager
import unnamed.FixStatus

internal abstract class BackportedFixQuirk : Quirk
{
    fun hasIssue(): Boolean
    {
        val manager = backportedFixManager
        val issue = knownIssue

        // Fixed when the device fingerprint is listed for the issue or the registry lists the
        // issue's own alias.
        val fixStatus = if (issue.isApplicable.invoke())
        {
            if (issue.fixedFingerprints.contains(Build.FINGERPRINT) ||
                manager.registry.fixedIssueIds.contains(issue.alias))
            {
                FixStatus.Fixed
            }
            else
            {
                FixStatus.NotFixed
            }
        }
        else
        {
            FixStatus.NotApplicable
        }

        // Only NotFixed reports an issue. An issue that does not apply returns false, and so does
        // one marked fixed by fingerprint or by registry alias.
        return when (fixStatus)
        {
            FixStatus.Fixed, FixStatus.NotApplicable -> false
            else -> true
        }
    }

    abstract val knownIssue: AliasedKey

    companion object
    {
        // Created on first access and shared by all subclasses through the companion.
        val backportedFixManager by lazy {
            BackportedFixManager()
        }
    }
}
