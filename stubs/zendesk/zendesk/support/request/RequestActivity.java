// Stand-in for Zendesk Support SDK (zendesk.support.request), written from Lab4Physics's calls; not the library's code.
package zendesk.support.request;

import android.app.Activity;

/** Contact-request screen. The Zendesk service is not part of this build, so the activity opens empty. */
public class RequestActivity extends Activity {
}
