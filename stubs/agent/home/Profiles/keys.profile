# The tables with their primary keys, which lead to their columns (the view format:
# MITI.sdk.view.View).
name=keys
label=Tables and keys
hidden=false
2.label=Model
2.icon=model.gif
2.links=Contains
21.label=Schema
21.icon=package.gif
21.links=Contains
75.label=Table
75.icon=table.gif
75.links=Contains
77.label=Column
77.icon=column.gif
40.label=Primary key
40.icon=key.gif
40.links=KeyColumns
link.Contains.filter=77:false
link.KeyColumns.display=32
