package banner;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.cyvofen.liveclass.R;
import com.squareup.picasso.Picasso;

/**
 * Holder of the banner row at the top of a class list: one image view showing the category's
 * study option picture.
 */
public class BannerViewHolder extends RecyclerView.ViewHolder {

    private final ImageView cover;

    /**
     * The url shown now, so a rebind with the same picture does not load it again.
     */
    private String imageUrl;

    public BannerViewHolder(ImageView cover) {
        super(cover);
        this.cover = cover;
        // The default shows until the first setImage.
        cover.setImageResource(R.drawable.banner_default);
    }

    /**
     * An empty url shows the default banner.
     */
    public void setImage(String url) {
        // TextUtils.equals treats two nulls as equal. A first bind with null keeps the default set
        // in the constructor.
        if (TextUtils.equals(imageUrl, url)) {
            return;
        }
        imageUrl = url;

        final Picasso picasso = Picasso.with(cover.getContext());
        // A load still running for the picture before must not land on top of this one.
        picasso.cancelRequest(cover);
        if (TextUtils.isEmpty(url)) {
            cover.setImageResource(R.drawable.banner_default);
        } else {
            // The default shows while loading and when the load fails.
            picasso.load(url).placeholder(R.drawable.banner_default).error(R.drawable.banner_default).into(cover);
        }
    }
}
