// Stand-in for the jaaksi picker view's ITopBar (org.jaaksi.pickerview, not served here): the bar
// above a picker's wheels, with its cancel and confirm buttons and its title.
package org.jaaksi.pickerview.topbar;

import android.view.View;
import android.widget.TextView;

public interface ITopBar {

    View getTopBarView();

    View getBtnCancel();

    View getBtnConfirm();

    TextView getTitleView();
}
