/*
 * Shows Flug records in a list, one ListViewVtMain20Binding row per record, reusing the rows the
 * list recycles.
 */
package at.dataphone.lavie2024.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import at.dataphone.lavie2024.ListViewVtMain20Binding;
import at.dataphone.lavie2024.database.Flug;

public class VtMain20Adapter extends ArrayAdapter<Flug>
{
    public VtMain20Adapter(Context context)
    {
        // The -1 layout id is not used by getView below, which inflates its binding directly.
        super(context, -1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // New rows are inflated once and carry their binding in the tag, so recycled rows only get
        // the new item.
        if (convertView == null)
        {
            ListViewVtMain20Binding listViewVtMain20Binding = ListViewVtMain20Binding.inflate(LayoutInflater.from(getContext()));
            convertView = listViewVtMain20Binding.getRoot();
            convertView.setTag(listViewVtMain20Binding);
        }

        // Every row view comes from this method, so this cast matches the stored tag.
        ListViewVtMain20Binding binding = (ListViewVtMain20Binding) convertView.getTag();
        binding.setItem(getItem(position));

        return convertView;
    }


}
