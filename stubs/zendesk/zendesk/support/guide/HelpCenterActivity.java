// Stand-in for Zendesk Support SDK (zendesk.support.guide), written from Lab4Physics's calls; not the library's code.
package zendesk.support.guide;

import android.app.Activity;

/** Help-centre screen. The Zendesk service is not part of this build, so the activity opens empty. */
public class HelpCenterActivity extends Activity {
}
