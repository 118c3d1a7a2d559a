/*
 * Each page is created through newInstance, which stores the image URL in the fragment arguments
 * so that it survives the fragment being recreated. onCreateView inflates the binding and wraps
 * its image view in a PhotoViewAttacher. onViewCreated shows the loading view and starts a Glide
 * load of the URL into that image. The request listener then hides the loading view on success and
 * on failure, and after a success it tells the attacher to update.
 */
package com.lorrero.dascom.module_community.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lorrero.dascom.lib_base.photoview.PhotoViewAttacher;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.module_community.databinding.FragmentImageDetailBinding;

/**
 * One page of the full-screen picture viewer: the picture at "url", zoomable, with a spinner
 * until it has loaded.
 */
public class ImageDetailFragment extends Fragment {
    private static final String ARG_URL = "url";
    private FragmentImageDetailBinding binding;
    private PhotoViewAttacher attacher;

    public static ImageDetailFragment newInstance(String imageUrl) {
        ImageDetailFragment fragment = new ImageDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, imageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentImageDetailBinding.inflate(inflater, container, false);
        // Built once per view creation, before any picture is loaded, so it exists when
        // onResourceReady posts its update call.
        attacher = new PhotoViewAttacher(binding.image);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fragment created without newInstance has no arguments; url is then null, and that null
        // is handed to Glide as is.
        String url = getArguments() == null ? null : getArguments().getString(ARG_URL);
        binding.loading.setVisibility(View.VISIBLE);
        Glide.with(this).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                binding.loading.setVisibility(View.GONE);
                ToastUtils.showShortToast("图片无法显示");
                // Returning false leaves Glide to carry out its normal failure handling for the
                // target after this callback.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                binding.loading.setVisibility(View.GONE);
                // Posted to the image view so that the attacher recomputes its state after Glide
                // has set the drawable, which Glide does only once this callback has returned
                // false.
                binding.image.post(() -> attacher.update());
                return false;
            }
        }).into(binding.image);
    }
}
