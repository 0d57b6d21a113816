/*
 * Writes check outcomes into its LicenseChecker's package-private fields: three methods set
 * responded to 1 with status 1, 2 or 0, the last also storing the result text, while a(int)
 * records only the error code.
 */
package ralrarex.android.license;

import com.android.vending.licensing.k;
import com.android.vending.licensing.q;

final class LicenseCallback implements k {

	private LicenseChecker owner;

	LicenseCallback(LicenseChecker owner) {

		this.owner = owner;
	}

	@Override
	public void a() {

		owner.responded = 1;
		owner.status = 1;
	}

	@Override
	public void b() {

		owner.responded = 1;
		owner.status = 2;
	}

	@Override
	public void a(q result) {

		owner.responded = 1;
		owner.status = 0;
		owner.errorDetail = result.toString();
	}

	@Override
	public void a(int error) {
		owner.errorCode = error;
	}
}
