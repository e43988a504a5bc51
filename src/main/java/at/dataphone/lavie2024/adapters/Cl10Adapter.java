/*
 * Shows LaListItem1 entries in a list, one ListViewCl10Binding row per entry, reusing the rows the
 * list recycles.
 */
package at.dataphone.lavie2024.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import at.dataphone.lakernel.item.LaListItem1;
import at.dataphone.lavie2024.ListViewCl10Binding;

public class Cl10Adapter extends ArrayAdapter<LaListItem1>
{
    public Cl10Adapter(Context context)
    {
        // The -1 layout id is not used by getView below, which inflates its own binding.
        super(context, -1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Only new rows are inflated; the binding is kept in the view's tag, so a recycled row is
        // rebound without inflating again.
        if (convertView == null)
        {
            ListViewCl10Binding listViewCl10Binding = ListViewCl10Binding.inflate(LayoutInflater.from(getContext()));
            convertView = listViewCl10Binding.getRoot();
            convertView.setTag(listViewCl10Binding);
        }

        // The cast holds because every row view handed back by the list was created in this
        // method.
        ListViewCl10Binding binding = (ListViewCl10Binding) convertView.getTag();
        binding.setItem(getItem(position));

        return convertView;
    }

}
