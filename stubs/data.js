/* Stand-in for the PLM web client: its data, in one place. The users are those of
   config/passwords.csv. Scripts read and change DATA; a page load starts it afresh. */
var DATA = {
  users: [
    { id: 'alice', password: 'alice123', name: 'Alice Adams', group: 'Engineering', role: 'Designer' },
    { id: 'bob', password: 'bob456', name: 'Bob Brown', group: 'Quality', role: 'Inspector' }
  ],
  // Business objects. Each has an id, a name, a type, an owner (a user id) and its properties.
  objects: [
    { id: '000101', name: 'Bracket', type: 'Item', owner: 'alice', status: 'Working', description: 'Steel bracket' },
    { id: '000102', name: 'Hinge', type: 'Item', owner: 'alice', status: 'Released', description: 'Door hinge' },
    { id: '000103', name: 'Housing', type: 'Design', owner: 'bob', status: 'Working', description: 'Pump housing' },
    { id: '000104', name: 'Gasket', type: 'Item', owner: 'bob', status: 'Released', description: 'Rubber gasket' },
    { id: '000105', name: 'Pump Spec', type: 'Document', owner: 'alice', status: 'Working', description: 'Pump specification' },
    { id: '000106', name: 'Valve', type: 'Design', owner: 'bob', status: 'Released', description: 'Check valve' }
  ]
};
