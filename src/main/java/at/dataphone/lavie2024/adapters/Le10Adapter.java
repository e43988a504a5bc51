/*
 * Shows Leistung records in a list, one ListViewLe10Binding row per record, reusing the rows the
 * list recycles.
 */
package at.dataphone.lavie2024.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import at.dataphone.lavie2024.ListViewLe10Binding;
import at.dataphone.lavie2024.database.Leistung;

public class Le10Adapter extends ArrayAdapter<Leistung>
{
    public Le10Adapter(Context context)
    {
        // The -1 layout id is not used here; getView inflates the binding itself.
        super(context, -1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Only inflate when nothing is recycled; the binding stored as tag saves a second inflate
        // on reuse.
        if (convertView == null)
        {
            ListViewLe10Binding listViewLe10Binding = ListViewLe10Binding.inflate(LayoutInflater.from(getContext()));
            convertView = listViewLe10Binding.getRoot();
            convertView.setTag(listViewLe10Binding);
        }

        // Every row view comes from this method, so the tag is always this binding.
        ListViewLe10Binding binding = (ListViewLe10Binding) convertView.getTag();
        binding.setItem(getItem(position));

        return convertView;
    }

}
