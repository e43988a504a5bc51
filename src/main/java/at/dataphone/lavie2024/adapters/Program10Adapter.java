/*
 * Shows LaListItem1 entries in a list, one ListViewProgram10Binding row per entry, reusing the
 * rows the list recycles.
 */
package at.dataphone.lavie2024.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import at.dataphone.lakernel.item.LaListItem1;
import at.dataphone.lavie2024.ListViewProgram10Binding;

public class Program10Adapter extends ArrayAdapter<LaListItem1>
{
    public Program10Adapter(Context context)
    {
        // The -1 layout id plays no part in getView, which inflates the generated binding
        // directly.
        super(context, -1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Inflate only when the list offers no row to reuse; keeping the binding in the tag means
        // reuse needs just a setItem call.
        if (convertView == null)
        {
            ListViewProgram10Binding listViewProgram10Binding = ListViewProgram10Binding.inflate(LayoutInflater.from(getContext()));
            convertView = listViewProgram10Binding.getRoot();
            convertView.setTag(listViewProgram10Binding);
        }

        // Holds because the list only returns rows that this method created and tagged.
        ListViewProgram10Binding binding = (ListViewProgram10Binding) convertView.getTag();
        binding.setItem(getItem(position));

        return convertView;
    }

}
