package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.concurso.model;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Concurso;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Table model of concursos for one competência; row objects are Concurso, column 0 shows the
 * legislation number and column 1 the result homologation date.
 */
public class ConcursoTableModel extends AbstractListTableModelCompetencia {
	
	/**
	 * Construtor da classe.
	 * 
	 * @param numCompetencia
	 */
	public ConcursoTableModel(long numCompetencia) {
		// The strings are message keys for the two column headers, not the header text itself.
		super(new String[] {"ConcursoTableModel.0", //$NON-NLS-1$
							"ConcursoTableModel.1"}, //$NON-NLS-1$
				numCompetencia);

	} 
	
	/**
	 * Construtor da classe.
	 * 
	 * @param data
	 * @param numCompetencia
	 */
	public ConcursoTableModel(List data, long numCompetencia) {
		super(new String[] {"ConcursoTableModel.0", //$NON-NLS-1$
							"ConcursoTableModel.1"}, //$NON-NLS-1$
				data, numCompetencia);

	} 
	
	/* (non-Javadoc)
	 * @see javax.swing.table.TableModel#getValueAt(int, int)
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
		// Rows are cast to Concurso, so the list passed in must hold only Concurso objects.
		Concurso concurso = (Concurso) super.data.get(rowIndex);
		// A new formatter is built on each call; SimpleDateFormat keeps mutable state, so one
		// instance is not shared across calls here.
		SimpleDateFormat formatadorData = new SimpleDateFormat("dd/MM/yyyy"); //$NON-NLS-1$
		
		switch (columnIndex) {
			case 0:
				return concurso.getTextoJuridico().getNumeroLegislacao();
		
			case 1:
				// Dates are shown as day/month/year, e.g. 5 March 2008 becomes "05/03/2008".
				return formatadorData.format(concurso.getDataHomologacaoResultado());
							
			default:
				return ""; //$NON-NLS-1$
		}		
	}

	/**
	 * Retorna um objeto do tipo concurso.
	 * 
	 * @param rowIndex
	 * @return Concurso
	 */
	public Concurso getConcurso(int rowIndex) {
		return (Concurso)data.get(rowIndex);
	}
	
	/**
	 * Verifica se a competência do objeto da linha corresponde
	 * a competência atual.
	 * 
	 * @param row
	 * @return <code>true</code> se a competência do objeto é 
	 * igual a competência atual, caso contrário retorna 
	 * <code>false</code>.
	 */
	public boolean isCompenteniciaAtual(int row) {
		Concurso concurso = (Concurso)data.get(row);
		// Compares the row's competência with the one given to the constructor.
		return Competencia.isAtual(concurso.getCompetencia(), this.competenciaAtual);
	}
}
