package com.qualetro.home.face;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.qualetro.home.base.Http;
import com.qualetro.home.databinding.ItemFaceBinding;
import com.qualetro.home.model.RsFaceList;

import java.util.List;

/**
 * Rows of the face list: the picture, the name, whose face it is and when it was added. The delete
 * text hands its row back through FaceListListener. A reply without data shows no rows.
 */
public class FaceAdapter extends BaseAdapter {

    private final Context context;
    private final List<RsFaceList.FaceList> list;
    private final FaceListListener listener;

    public interface FaceListListener {
        void onItemDelete(RsFaceList.FaceList faceList);
    }

    public FaceAdapter(Context context, List<RsFaceList.FaceList> list, FaceListListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public RsFaceList.FaceList getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemFaceBinding binding;
        if (convertView == null) {
            binding = ItemFaceBinding.inflate(LayoutInflater.from(context), parent, false);
            binding.getRoot().setTag(binding);
        } else {
            binding = (ItemFaceBinding) convertView.getTag();
        }
        final RsFaceList.FaceList item = getItem(position);
        // The picture sits under the server's image folder, like the user's avatar.
        Glide.with(context).load(Http.AJFileUrl() + item.getFOLDERPATH() + item.getIMAGE()).into(binding.ivImg);
        binding.tvName.setText(item.getNAME());
        binding.tvType.setText(faceType(item.getFACETYPE()));
        binding.tvDate.setText(item.getCREATEDATE());
        binding.tvDelete.setOnClickListener(v -> listener.onItemDelete(item));
        return binding.getRoot();
    }

    /**
     * FACETYPE as AddFaceActivity sends it: 0 本人, 1 父母, 2 子女.
     */
    private static String faceType(String type) {
        if ("1".equals(type)) {
            return "父母";
        } else if ("2".equals(type)) {
            return "子女";
        }
        return "本人";
    }
}
