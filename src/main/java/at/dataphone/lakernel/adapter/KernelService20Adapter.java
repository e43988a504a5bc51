/*
 * Fills list rows with LaListItem1 entries through a data-binding layout. Each row's binding is
 * kept in its view tag, so a recycled row only gets its item rebound.
 */
package at.dataphone.lakernel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import at.dataphone.lakernel.ListViewKernelService20Binding;
import at.dataphone.lakernel.item.LaListItem1;

public class KernelService20Adapter extends ArrayAdapter<LaListItem1> {

    public KernelService20Adapter(Context context) {
        // getView below never uses the -1 resource id; it inflates its own binding layout instead.
        super(context, -1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            ListViewKernelService20Binding inflate = ListViewKernelService20Binding.inflate(LayoutInflater.from(getContext()));
            View view = inflate.getRoot();
            view.setTag(inflate);
            convertView = view;
        }

        ListViewKernelService20Binding binding = (ListViewKernelService20Binding) convertView.getTag();
        binding.setItem(getItem(position));
        return convertView;
    }
}
