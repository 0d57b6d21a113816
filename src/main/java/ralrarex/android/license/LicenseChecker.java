/*
 * Holds license-check state that a LicenseCallback fills in: checkAccess resets responded to 0,
 * status to 2 and the error code to Integer.MAX_VALUE before handing the callback to the checker,
 * and the results are read back through the getters.
 */
package ralrarex.android.license;

import android.app.Activity;

import com.android.vending.licensing.k;
import com.android.vending.licensing.n;
import com.android.vending.licensing.r;

public final class LicenseChecker {

	private n checker;

	private k callback = new LicenseCallback(this);

	int responded = 0;

	int status = 2;

	String errorDetail;

	int errorCode;

	private String APP_KEY = "YOUR_LICENSE_PUBLIC_KEY";

	public LicenseChecker(Activity parent) {

		checker = new n(parent, new r(), APP_KEY);
	}

	public void checkAccess() {

		this.responded = 0;
		this.status = 2;
		this.errorCode = Integer.MAX_VALUE;
		checker.a(this.callback);
	}

	public int getResponded() {
		return this.responded;
	}

	public int getStatus() {
		return this.status;
	}

	public String getErrorDetail() {
		return this.errorDetail;
	}

	public int getErrorCode() {
		return this.errorCode;
	}
}
