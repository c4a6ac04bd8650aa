package aldavan.palminthe.wildwest.screens.camera

import android.view.View
import e.a.a.a.h_2

class BackClickListener(private val rootView: View) : View.OnClickListener {
    override fun onClick(view: View?) {
        // This uses the root view captured at construction, not the clicked view.
        h_2.b(rootView).e()
    }
}
