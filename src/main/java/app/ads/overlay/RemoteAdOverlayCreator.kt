/*
 * Builds an ad overlay for one activity. When the flag read through AdClientSingletons is true, it
 * loads the creator class named ChimeraAdOverlayCreatorImpl and passes it the activity wrapped in
 * an ObjectWrapper. Otherwise it asks the broker's overlayFactory. A failed remote attempt is
 * reported through the broker and returns null, with no fallback to the factory. All three
 * overrides use the same broker and activity.
 */
package app.ads.overlay

import android.app.Activity
import android.os.RemoteException
import app.dynamic.ObjectWrapper
import com.google.android.gms.internal.ads.zzbaj
import com.google.android.gms.internal.ads.zzbar
import com.google.android.gms.internal.ads.zzbrb
import com.google.android.gms.internal.ads.zzbrf
import com.google.android.gms.internal.ads.zzbsf
import com.google.android.gms.internal.ads.zzbzd
import com.google.android.gms.internal.ads.zzbze

/**
 * Creates an ad overlay through the remotely loaded creator when the flag is on, else through the broker.
 */
class RemoteAdOverlayCreator(
    val broker: ClientApiBroker,
    val activity: Activity
) : AdOverlayProxy() {

    @Throws(RemoteException::class)
    override fun createOverlayFromRemote(reportClickListener: ReportClickListener?): Any? {
        // The !! throws NullPointerException when no listener is passed.
        return reportClickListener!!.zzm(ObjectWrapper(activity))
    }

    @Throws(RemoteException::class)
    override fun createAdOverlay(): Any? {
        // zzc receives the activity before zzjb is read, so the flag is consulted only after that
        // call.
        zzbar.zzc(activity)
        val flag: zzbaj = zzbar.zzjb
        if (AdClientSingletons.instance.flagReader.zzb(flag) as Boolean) {
            try {
                return zzbrb.zzF(
                    (zzbze.zzb(
                        activity,
                        "com.google.android.gms.ads.ChimeraAdOverlayCreatorImpl",
                        kotlin.jvm.internal.q_2.r0
                    ) as zzbrf).zze(
                        ObjectWrapper(activity)
                    )
                )
            } catch (e: zzbzd) {
                // Each catch first replaces the broker's errorReporter with one built from the
                // application context, then reports under the same tag and falls through to return
                // null.
                broker.errorReporter = zzbsf.zza(activity.applicationContext)
                broker.errorReporter.zzf(e, "ClientApiBroker.createAdOverlay")
            } catch (e: RemoteException) {
                broker.errorReporter = zzbsf.zza(activity.applicationContext)
                broker.errorReporter.zzf(e, "ClientApiBroker.createAdOverlay")
            } catch (e: NullPointerException) {
                broker.errorReporter = zzbsf.zza(activity.applicationContext)
                broker.errorReporter.zzf(e, "ClientApiBroker.createAdOverlay")
            }
        } else {
            return broker.overlayFactory.zza(activity)
        }
        // Reached only after the remote path threw one of the three caught exception types.
        return null
    }

    override fun reportOverlayUsed(): Any? {
        ClientApiBroker.reportEvent(activity, "ad_overlay")
        return null
    }
}
