/*
 * Shows LaListItem1 entries in a list, one ListViewGPMain20Binding row per entry, reusing the rows
 * the list recycles.
 */
package at.dataphone.lavie2024.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import at.dataphone.lakernel.item.LaListItem1;
import at.dataphone.lavie2024.ListViewGPMain20Binding;

public class GpMain20Adapter extends ArrayAdapter<LaListItem1>
{
    public GpMain20Adapter(Context context)
    {
        // The -1 layout id is not used by getView below, which inflates the binding on its own.
        super(context, -1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // New rows are inflated once and keep their binding in the tag, so recycled rows are only
        // rebound.
        if (convertView == null)
        {
            ListViewGPMain20Binding listViewGPMain20Binding = ListViewGPMain20Binding.inflate(LayoutInflater.from(getContext()));
            convertView = listViewGPMain20Binding.getRoot();
            convertView.setTag(listViewGPMain20Binding);
        }

        // Holds because every row view the list returns was built and tagged in this method.
        ListViewGPMain20Binding binding = (ListViewGPMain20Binding) convertView.getTag();
        binding.setItem(getItem(position));

        return convertView;
    }

}
