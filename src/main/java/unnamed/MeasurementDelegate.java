/*
 * Adapts a zzdq to the zzkk interface by forwarding each call to the wrapped delegate and
 * returning its result unchanged. Most methods forward to a method of the same name and arguments,
 * but the no-argument ones are matched by position, not by name: zzf goes to zza, zzg to zzf, zzh
 * to zzg, zzi to zzh and zzj to zzi. The class holds no state besides the delegate.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdq;
import com.google.android.gms.measurement.internal.zzir;
import com.google.android.gms.measurement.internal.zziu;
import com.google.android.gms.measurement.internal.zzkk;

import java.util.List;
import java.util.Map;

public final class MeasurementDelegate implements zzkk {
    /**
     * Every call is forwarded here; with a null delegate the first call would throw a
     * NullPointerException.
     */
    public final zzdq delegate;

    public MeasurementDelegate(zzdq delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int zza(String s) {
        return this.delegate.zza(s);
    }

    @Override
    public final void zzb(String s) {
        this.delegate.zzb(s);
    }

    @Override
    public final void zzc(String s) {
        this.delegate.zzc(s);
    }

    @Override
    public final long zzf() {
        // The names differ between the two interfaces, so this long-returning getter maps to the
        // delegate's no-argument zza.
        return this.delegate.zza();
    }

    @Override
    public final String zzg() {
        return this.delegate.zzf();
    }

    @Override
    public final String zzh() {
        return this.delegate.zzg();
    }

    @Override
    public final String zzi() {
        return this.delegate.zzh();
    }

    @Override
    public final String zzj() {
        return this.delegate.zzi();
    }

    @Override
    public final Object zza(int i) {
        return this.delegate.zza(i);
    }

    @Override
    public final void zzb(String s, String s2, Bundle bundle) {
        this.delegate.zzb(s, s2, bundle);
    }

    @Override
    public final List zza(String s, String s2) {
        return this.delegate.zza(s, s2);
    }

    @Override
    public final void zzb(zziu zziu) {
        this.delegate.zzb(zziu);
    }

    @Override
    public final Map zza(String s, String s2, boolean z) {
        return this.delegate.zza(s, s2, z);
    }

    @Override
    public final void zza(String s, String s2, Bundle bundle) {
        this.delegate.zza(s, s2, bundle);
    }

    @Override
    public final void zza(String s, String s2, Bundle bundle, long j) {
        this.delegate.zza(s, s2, bundle, j);
    }

    @Override
    public final void zza(zziu zziu) {
        this.delegate.zza(zziu);
    }

    @Override
    public final void zza(Bundle bundle) {
        this.delegate.zza(bundle);
    }

    @Override
    public final void zza(zzir zzir) {
        this.delegate.zza(zzir);
    }
}
