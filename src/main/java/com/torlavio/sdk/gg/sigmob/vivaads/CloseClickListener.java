/*
 * Click handler that hides the NativeAd it was created for, whichever view is clicked.
 */
package com.torlavio.sdk.gg.sigmob.vivaads;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final NativeAd owner;

    CloseClickListener(NativeAd owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.hide();
    }
}
