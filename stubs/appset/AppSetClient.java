// Stand-in for play-services-appset internals (not public): only the members the copied SDK code calls.
package appset;

import com.google.android.gms.common.internal.GmsClient;

public abstract class AppSetClient extends GmsClient {
}
