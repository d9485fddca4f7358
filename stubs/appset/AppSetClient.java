// Stand-in for play-services-appset internals (not public): only the members the copied SDK code calls.
package appset;

import com.google.android.gms.common.internal.f_2;

public abstract class AppSetClient extends f_2 {
}
