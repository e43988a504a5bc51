/*
 * Shows LaListItem1 entries in a list, one ListViewVtMain30Binding row per entry, reusing the rows
 * the list recycles.
 */
package at.dataphone.lavie2024.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import at.dataphone.lakernel.item.LaListItem1;
import at.dataphone.lavie2024.ListViewVtMain30Binding;

public class VtMain30Adapter extends ArrayAdapter<LaListItem1>
{

    public VtMain30Adapter(Context context)
    {
        // getView inflates the binding itself, so the -1 layout id goes unused there.
        super(context, -1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Inflation happens only for rows the list cannot recycle; the tagged binding lets reused
        // rows be rebound cheaply.
        if (convertView == null)
        {
            ListViewVtMain30Binding listViewVtMain30Binding = ListViewVtMain30Binding.inflate(LayoutInflater.from(getContext()));
            convertView = listViewVtMain30Binding.getRoot();
            convertView.setTag(listViewVtMain30Binding);
        }

        // Valid because all row views passed back were created and tagged in this method.
        ListViewVtMain30Binding binding = (ListViewVtMain30Binding) convertView.getTag();
        binding.setItem(getItem(position));

        return convertView;
    }


}
