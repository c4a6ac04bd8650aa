/*
 * Click handler that navigates up using the navigation controller found from the stored root view.
 */
package aldavan.palminthe.wildwest.screens.camera

import android.view.View
import androidx.navigation.Navigation

class BackClickListener(private val rootView: View) : View.OnClickListener {
    override fun onClick(view: View?) {
        Navigation.findNavController(rootView).navigateUp()
    }
}
