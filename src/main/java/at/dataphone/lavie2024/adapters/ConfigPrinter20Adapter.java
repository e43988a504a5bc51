/*
 * Shows configured Printer objects in a list, one ListViewConfigPrinter20Binding row per printer,
 * reusing rows the list recycles.
 */
package at.dataphone.lavie2024.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import at.dataphone.lavie2024.ListViewConfigPrinter20Binding;
import at.dataphone.lavie2024.vie.Printer;

public class ConfigPrinter20Adapter extends ArrayAdapter<Printer>
{
    public ConfigPrinter20Adapter(Context context)
    {
        // Passing -1 as layout id is harmless to getView, which inflates the binding itself
        // instead.
        super(context, -1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Inflation happens only for new rows; storing the binding as the tag lets a recycled row
        // skip both inflating and view lookups.
        if (convertView == null)
        {
            ListViewConfigPrinter20Binding listViewConfigPrinter20Binding = ListViewConfigPrinter20Binding.inflate(LayoutInflater.from(getContext()));
            convertView = listViewConfigPrinter20Binding.getRoot();
            convertView.setTag(listViewConfigPrinter20Binding);
        }

        // Safe to cast: every recycled row was created and tagged above.
        ListViewConfigPrinter20Binding binding = (ListViewConfigPrinter20Binding) convertView.getTag();
        binding.setItem(getItem(position));

        return convertView;
    }

}
