/*
 * Builds a form from OrderComplete items, wrapping each one in a WorkOrderConfigDto that pairs the
 * item with a ListReqs answer. The answer is prefilled with the item's mode, direction, lower
 * limit and ids. getItemViewType picks the row kind from the mode flag: a horizontal option list
 * for "checkbox", a two-button group for "radio", and a text field otherwise. Each holder writes
 * the user's answer into reqs as it changes, so answers live in the DTOs, not the views, and
 * survive view reuse. Before submitting, callers check formValid and then read the answers in list
 * order from toListReqs.
 */
package com.torvovio.app.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvovio.app.R;
import com.torvovio.app.bean.ListReqs;
import com.torvovio.app.bean.OrderComplete;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

public class WorkOrderWorkingAdapter extends RecyclerView.Adapter {

    /**
     * The three row kinds returned by getItemViewType and switched on in onCreateViewHolder.
     */
    public final int ITEM_CHECKBOX = 0;
    private final int ITEM_RADIO = 1;
    private final int ITEM_TXT = 2;
    private LayoutInflater inflater;
    private Context context;
    List<WorkOrderConfigDto> datas;
    private boolean isChecked;
    private SparseBooleanArray checkStates;
    private List<ListReqs> selectlistReqs;
    List<OrderComplete> submitDatas;


    public WorkOrderWorkingAdapter(Context context, List<OrderComplete> datas) {
        this.context = context;
        // Each item gets a fresh DTO with no answer yet; the list passed in is not referenced
        // afterwards.
        this.datas  = datas.stream().map(t -> new WorkOrderConfigDto(t)).collect(Collectors.toList());
        this.inflater = LayoutInflater.from(context);
        checkStates = new SparseBooleanArray();
        selectlistReqs = new ArrayList<>();
    }
    public void setDatas(List<OrderComplete> datas) {
        // Builds new DTOs, so any answers entered for the previous list are dropped before every
        // row is rebound.
        this.datas  = datas.stream().map(t -> new WorkOrderConfigDto(t)).collect(Collectors.toList());
        notifyDataSetChanged();
    }
    /**
     * 设置位置是否选中
     *
     */
    public void setItemChecked(int position, boolean check) {
        isChecked = check;
        // These row-level flags are separate from the per-option flags that each checkbox row's
        // ItemAdapter keeps.
        checkStates.put(position, check);
    }

    /**
     * item是否被选中
     *
     * @param position 　item的位置
     */
    public boolean isItemChecked(int position) {
        return checkStates.get(position);
    }

    public List<ListReqs> toListReqs(){
        // Returns the same ListReqs objects the holders write into, one per row in display order,
        // so later edits also show in a list returned earlier.
        return  datas.stream().map(t->t.reqs).collect(Collectors.toList());
    }

    public boolean formValid(){
        // Stops at the first row with a null or empty answer; an empty form counts as valid.
        for(WorkOrderConfigDto dto:datas ){
            if(!dto.valid()) {
                return  false;
            }
        }
        return true;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {

        switch (type) {
            case ITEM_CHECKBOX:
                return new ItemCheckboxHolder(inflater.inflate(R.layout.item_checkbox, viewGroup, false));
            case ITEM_RADIO:
                return new ItemRadioHolder(inflater.inflate(R.layout.item_radio, viewGroup, false));
            case ITEM_TXT:
                return new ItemTxtHolder(inflater.inflate(R.layout.item_txt, viewGroup, false));

            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class decides how to bind; only the radio holder also takes the position.
        if (holder instanceof ItemCheckboxHolder) {
            ItemCheckboxHolder itemCheckboxHolder = (ItemCheckboxHolder) holder;
            itemCheckboxHolder.bind(datas.get(position));

        } else if (holder instanceof ItemRadioHolder) {
            ItemRadioHolder itemRadioHolder = (ItemRadioHolder) holder;
            itemRadioHolder.bind(datas.get(position), position);
        } else if (holder instanceof ItemTxtHolder) {
            ItemTxtHolder itemTxtHolder = (ItemTxtHolder) holder;
            itemTxtHolder.bind(datas.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null or empty mode flag falls through to the default view type. RecyclerView.Adapter
        // returns 0 for that, which equals ITEM_CHECKBOX, so such rows are drawn as checkbox rows.
        if (datas.size() > 0 && !TextUtils.isEmpty(datas.get(position).orderComplete.getModeFlag())) {
            // Flags are matched exactly, so a value such as "Radio" becomes a text row.
            if ("checkbox".equals(datas.get(position).orderComplete.getModeFlag())) {
                return ITEM_CHECKBOX;
            } else if ("radio".equals(datas.get(position).orderComplete.getModeFlag())) {
                return ITEM_RADIO;
            } else {
                return ITEM_TXT;
            }
        }
        return super.getItemViewType(position);
    }

    private class ItemCheckboxHolder extends RecyclerView.ViewHolder {
        TextView titletv;
        RecyclerView recyclerView;
        private String content;

        public ItemCheckboxHolder(@NonNull View itemView) {
            super(itemView);
            titletv = itemView.findViewById(R.id.title_tv);

            recyclerView = itemView.findViewById(R.id.recyclerView);

        }

        private void bind(WorkOrderConfigDto data) {
            // A new horizontal layout manager is set on every bind, replacing any left from the
            // row the holder showed before.
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            titletv.setText(data.orderComplete.getListName());
            // The normal and exception values are joined and split again into one option list:
            // "A,B" and "C" give options A, B and C. If both are empty, ",".split(",") returns no
            // elements and no option list is set.
            content =  data.orderComplete.getNormalValue() + "," + data.orderComplete.getExceptionValue();
            String[] options = content.split(",");
            if (options != null && options.length > 0) {
                recyclerView.setAdapter(new ItemAdapter(options).setOnSelectionChanged(selects -> {

                    // The answer is the 1-based numbers of the checked options joined by commas;
                    // checking the first and third gives "1,3". Unchecking everything stores "",
                    // which fails formValid.
                    if (selects != null && !selects.isEmpty()) {
                        StringBuilder answer = new StringBuilder();
                        for (String select : selects) {
                            answer.append(select);
                            answer.append(",");
                        }
                        // Drops the trailing comma left by the loop.
                        answer.deleteCharAt(answer.length() - 1);
                        data.reqs.setCurrentValue(answer.toString());
                    } else {
                        data.reqs.setCurrentValue("");
                    }
                }));
                // A rebound row gets a new option list: check again the options its answer holds.
                if (!TextUtils.isEmpty(data.reqs.getCurrentValue())) {
                    // Each stored number minus one is an option index, so "1,3" checks options 0
                    // and 2. The option holders read these flags with their listener detached, so
                    // restoring them does not rewrite the answer.
                    for (String select : data.reqs.getCurrentValue().split(",")) {
                        ((ItemAdapter) recyclerView.getAdapter()).setChecked(Integer.parseInt(select) - 1, true);
                    }
                }
            }
        }

    }

    private class ItemRadioHolder extends RecyclerView.ViewHolder {
        TextView titletv;
        RadioGroup rgNoisy;
        RadioButton noisyYes;
        RadioButton noisyNo;

        public ItemRadioHolder(@NonNull View itemView) {
            super(itemView);
            titletv = itemView.findViewById(R.id.title_tv);
            rgNoisy = itemView.findViewById(R.id.rg_noisy);
            noisyYes = itemView.findViewById(R.id.rg_noisy_yes);
            noisyNo = itemView.findViewById(R.id.rg_noisy_no);
        }

        private void bind(WorkOrderConfigDto data, int position) {
            titletv.setText(data.orderComplete.getListName());
            // The normal value labels the first button, which stands for "1", and the exception
            // value labels the second, which stands for "0".
            noisyYes.setText(data.orderComplete.getNormalValue());
            noisyNo.setText(data.orderComplete.getExceptionValue());
            // The default answer is "1", so a radio row passes formValid without any click. A
            // rebound row keeps its answer, and the buttons show it.
            if (data.reqs.getCurrentValue() == null) {
                data.reqs.setCurrentValue("1");
            }
            // Detaching first keeps check() from writing through a listener left by the row this
            // holder showed before, and from writing the value just read back into this row.
            rgNoisy.setOnCheckedChangeListener(null);
            rgNoisy.check("1".equals(data.reqs.getCurrentValue()) ? R.id.rg_noisy_yes : R.id.rg_noisy_no);
            rgNoisy.setOnCheckedChangeListener((radioGroup, checkID) -> {
                // The first button stores "1", and any other checked id stores "0".
                data.reqs.setCurrentValue(checkID == R.id.rg_noisy_yes ? "1" : "0");
            });

        }


    }
    private class ItemTxtHolder extends RecyclerView.ViewHolder {
        TextView titletv;
        EditText etText;
        /**
         * Holds the watcher added by the last bind, so the next bind can remove it before showing
         * another row.
         */
        TextWatcher watcher;
        public ItemTxtHolder(@NonNull View itemView) {
            super(itemView);
            titletv = itemView.findViewById(R.id.title_tv);
            etText =  itemView.findViewById(R.id.et_damaged);
        }

        private void bind(WorkOrderConfigDto data){
            titletv.setText(data.orderComplete.getListName());
            // A recycled view drops the watcher of the row it showed before and shows this row's
            // answer.
            etText.removeTextChangedListener(watcher);
            etText.setText(data.reqs.getCurrentValue());
            // The watcher is added after setText, so filling in the stored answer does not trigger
            // a write back.
            etText.addTextChangedListener(watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Stores the whole text on every edit; clearing the field stores "", which
                    // fails formValid.
                    data.reqs.setCurrentValue(s.toString());
                }
            });

        }

    }

    /**
     * Option list inside one checkbox row, with its own checked flags keyed by the 0-based option
     * index.
     */
    private class ItemAdapter extends RecyclerView.Adapter {
        /**
         * Receives the full list of checked option numbers, counted from 1, after each change.
         */
        private Consumer<ArrayList<String>> onSelectionChanged;
        private String[] itemDatas;
        private SparseBooleanArray checkStates;

        public ItemAdapter(String[] datas) {

            this.itemDatas = datas;
            this.checkStates = new SparseBooleanArray();
        }

        /**
         * Returns this, so the adapter can be created and wired in a single expression, as bind
         * does.
         */
        public ItemAdapter setOnSelectionChanged(Consumer<ArrayList<String>> onSelectionChanged) {
            this.onSelectionChanged = onSelectionChanged;
            return this;
        }

        public void setChecked(int position, boolean check) {
            checkStates.put(position, check);
        }

        /**
         * item是否被选中
         *
         * @param position 　item的位置
         */
        public boolean isChecked(int position) {
            return checkStates.get(position);
        }

        public ArrayList<String> getSelectPosition() {
            ArrayList<String> positions = new ArrayList<>();
            // SparseBooleanArray keeps its keys sorted, so the numbers come out in ascending order
            // whatever the click order: checking option 3 and then option 1 gives ["1", "3"]. Only
            // keys that were ever set are visited.
            for (int i = 0; i < checkStates.size(); i++) {
                if (checkStates.valueAt(i)) {
                    positions.add(String.valueOf(checkStates.keyAt(i) + 1));
                }
            }
            return positions;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Uses the enclosing adapter's inflater for the option views.
            View view = inflater.inflate(R.layout.item_item_radio, viewGroup, false);
            return new ItemHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ItemHolder itemHolder = (ItemHolder) holder;
            itemHolder.bind(position);
        }

        @Override
        public int getItemCount() {
            return itemDatas.length;
        }

        private class ItemHolder extends RecyclerView.ViewHolder {
            CheckBox checkbox;

            public ItemHolder(@NonNull View itemView) {
                super(itemView);
                checkbox = itemView.findViewById(R.id.checkbox);
            }

            private void bind(int position) {
                checkbox.setText(itemDatas[position]);
                // The listener is removed before setChecked, so a reused checkbox's earlier
                // listener is not fired by restoring this option's state.
                checkbox.setOnCheckedChangeListener(null);
                checkbox.setChecked(isChecked(position));
                checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton checkbox, boolean isChecked) {
                        // Records the change first, so that the callback sees the selection
                        // including this click.
                        setChecked(position, isChecked);
                        if (onSelectionChanged != null) {
                            onSelectionChanged.accept(getSelectPosition());
                        }
                    }
                });

            }
        }
    }


    /**
     * Pairs a source item with the answer object that is sent back; currentValue is not set here
     * and is filled in by the rows.
     */
    public class  WorkOrderConfigDto {
        public OrderComplete orderComplete;
        public  ListReqs reqs ;
        public WorkOrderConfigDto(OrderComplete orderComplete) {
            this.orderComplete = orderComplete;
            reqs = new ListReqs();
            reqs.setModeFlag(orderComplete.getModeFlag());
            reqs.setDirectionFlag(orderComplete.getDirectionFlag());
            reqs.setLowerLimit(orderComplete.getLowerLimit());
            reqs.setExeId(orderComplete.getExeId());
            reqs.setPlanOrderId(orderComplete.getPlanOrderId());
        }

        public boolean valid(){
           String val = reqs.getCurrentValue();
           // Any non-empty text counts, including a single space.
           return val!=null && val.length()>0;
        }
    }
}
