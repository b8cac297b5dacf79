/*
 * Shows dictionary entries as rows of names in one of two modes, chosen by the type string given
 * to the constructor. With type "1", the single row whose position equals index is highlighted,
 * and clicks go to the registered listener. The row's look then changes only when setIndex is
 * called. In any other mode, a click toggles that row's flag in checkStates and recolors it at
 * once, and getSelectedItem later gathers the checked entries in list order. Check flags are kept
 * by position, not by entry.
 */
package com.torvovio.app.ui.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvovio.app.R;
import com.torvovio.app.bean.QueryDictList;

import java.util.ArrayList;
import java.util.List;

public class SetCategoryAdapter extends  RecyclerView.Adapter{
    private LayoutInflater inflater;
    List<QueryDictList.ListBean> datas;
    private Context context;
    onItemClickListener listener;
    private String type;
    private boolean isChecked;
    /**
     * Maps a row position to its checked flag; positions never put read as false.
     */
    private SparseBooleanArray checkStates = new SparseBooleanArray();
    /**
     * -1 means no row is highlighted in type "1" mode, since no position equals it.
     */
    private int index = -1;





    public SetCategoryAdapter(List<QueryDictList.ListBean> datas, Context context, String type) {
        this.datas = datas;
        this.context = context;
        this.type = type;
        this.inflater = LayoutInflater.from(context);
    }


    /**
     * 设置位置是否选中
     *
     */
    public void setItemChecked(int position, boolean check) {
        isChecked = check;
        // Only the flag is stored; the row is not redrawn here, so callers outside a click must
        // refresh the list to show the change.
        checkStates.put(position, check);
    }

    //标记选中的项目
    public void setIndex(int index){
        this.index = index;
        // Rebinds every row, so the previously highlighted row loses its highlight as well as the
        // new one gaining it.
        notifyDataSetChanged();

    }

    /**
     * item是否被选中
     *
     * @param position 　item的位置
     */
    public boolean isItemChecked(int position) {
        return checkStates.get(position);
    }

    /**
     * 返回所有被选中的item
     *
     */
    public ArrayList<QueryDictList.ListBean> getSelectedItem() {
        ArrayList<QueryDictList.ListBean> selected = new ArrayList<>();
        // Walks only positions inside datas, so a flag stored for a larger position is ignored:
        // with three entries and flags {0:true, 3:true}, only datas[0] is returned.
        for (int i = 0; i < datas.size(); i++) {
            if (isItemChecked(i)) {
                selected.add(datas.get(i));
            }
        }
        return selected;
    }







    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_set_category,viewGroup,false);
        return new SetCategoryAdapter.ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemViewHolder = (ItemHolder) holder;
        // The position is passed on so that bind can both pick the highlight and key the click
        // toggle by it.
        itemViewHolder.bind(datas.get(position),position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    private class ItemHolder extends RecyclerView.ViewHolder{
        TextView nameTv;
        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.name_tv);

        }
        private void bind(QueryDictList.ListBean data,int position){

            nameTv.setText(data.getName());

            // Type "1" highlights the row at index; the other mode the rows checked in checkStates.
            if ("1".equals(type) ? index == position : isItemChecked(position)) {
                nameTv.setBackgroundResource(R.drawable.bg_button_main);
                nameTv.setTextColor(context.getColor(R.color.white));
            }else {
                nameTv.setBackgroundResource(R.drawable.bg_itemselect);
                nameTv.setTextColor(context.getColor(R.color.gray_3));
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In this mode the click does not recolor the row itself; nothing happens if
                    // no listener is set.
                    if("1".equals(type)) {
                        if (listener != null) {
                            listener.ItemClick(data, position);
                        }
                    }else {


                        // Flips the stored flag and repaints just this row without notifying the
                        // adapter, so other rows are left as they are.
                        if(isItemChecked(position)){
                            setItemChecked(position,false);
                            nameTv.setBackgroundResource(R.drawable.bg_itemselect);
                            nameTv.setTextColor(context.getColor(R.color.gray_3));
                        }else {
                            setItemChecked(position,true);
                            nameTv.setBackgroundResource(R.drawable.bg_button_main);
                            nameTv.setTextColor(context.getColor(R.color.white));
                        }
                    }
                }
            });






        }


    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the clicked entry and its position, and is called only in type "1" mode.
     */
    public  interface onItemClickListener{
        void  ItemClick(QueryDictList.ListBean data, int postion);
    }
}
