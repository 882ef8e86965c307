package unnamed;

import android.view.View;

/**
 * Row click of a list; kind picks the list (1: the language list, which selects the row's language
 * and reports it to the adapter's listener).
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object adapter;
    public final Object item;
    public final Object holder;
    public final int kind;

    public ItemClickListener(Object adapter, Object item, Object holder, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                LanguageListAdapter languages = (LanguageListAdapter) adapter;
                String code = ((LanguageItem) item).code;
                languages.selectedCode = code;
                languages.notifyDataSetChanged();
                languages.listener.invoke(code);
                break;
            }
        }
    }
}
