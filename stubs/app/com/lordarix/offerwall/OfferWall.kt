// Stand-in for the outside ad service's offer wall, which is not part of this app and is not
// rebuilt here: it only shows a plain dialog saying the offer wall was opened for the user.
package com.lordarix.offerwall

import android.app.AlertDialog
import android.content.Context

object OfferWall {
    fun show(context: Context, userId: String) {
        AlertDialog.Builder(context)
            .setTitle("Offer wall")
            .setMessage("Offer wall opened for user $userId")
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
